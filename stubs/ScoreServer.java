/*
 * Stand-in for the online score server behind http://scores.example/Scores.php, which is outside
 * this project. It keeps the scores in memory. Start it with `java stubs/ScoreServer.java PORT`
 * and point the game at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class ScoreServer{
	static final String KEYWORD="Shotting Things Around Planets to hiT thE thIngs On tHe oTHEr side.";
	/**
	 * The game's escape tokens and the characters they stand for.
	 */
	static final String[] TOKENS={"*!A!*","&","*!B!*","\\","*!C!*","'","*!D!*","`","*!E!*","\"","*!F!*","/","*!G!*",">","*!H!*","#","*!I!*","^","*!J!*","{","*!K!*","}","*!L!*","<","*!M!*","|","*!P!*","%","*!Q!*","?","*!R!*","+","*!S!*","$","*!T!*",",","*!U!*"," "};
	/**
	 * Per board from 1, one row per user id: name, score, paired value.
	 */
	static HashMap<Integer,HashMap<String,String[]>> boards=new HashMap<>();
	public static void main(String[] args) throws Exception{
		HttpServer server=HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])),0);
		server.createContext("/Scores.php",exchange->{
			String reply=answer(exchange.getRequestURI().getQuery());
			byte[] body=reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(reply.startsWith("OnlineScores")?200:400,body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("Score server stand-in on port "+args[0]);
	}
	static synchronized String answer(String query){
		if(query==null || !query.startsWith("Game=0522&Score=")){
			return "Unknown game";
		}
		String text=query.substring("Game=0522&Score=".length());
		for(int i=0;i<TOKENS.length;i+=2){
			text=text.replace(TOKENS[i],TOKENS[i+1]);
		}
		StringBuilder plain=new StringBuilder();
		for(int i=0;i<text.length();i++){
			int shifted=text.charAt(i)-32-KEYWORD.charAt(i%KEYWORD.length());
			plain.append((char)(Math.floorMod(shifted,95)+32));
		}
		// Fields: user id, name, game, version, special, then score and value per board, "AGAW".
		String[] f=plain.toString().split("\\{",-1);
		int count=(f.length-7)/2;
		if(f.length<7 || (f.length-7)%2!=0 || !f[f.length-2].equals("AGAW")){
			return "Unreadable scores";
		}
		for(int b=0;b<count;b++){
			try{
				int score=Integer.parseInt(f[5+b*2]);
				Integer.parseInt(f[6+b*2]);
				HashMap<String,String[]> rows=boards.computeIfAbsent(b+1,k->new HashMap<>());
				String[] old=rows.get(f[0]);
				if(old==null || Integer.parseInt(old[1])<score){
					rows.put(f[0],new String[]{f[1],f[5+b*2],f[6+b*2]});
				}else{
					old[0]=f[1];
				}
			}catch(NumberFormatException e){
				return "Unreadable scores";
			}
		}
		StringBuilder out=new StringBuilder("OnlineScores{");
		for(int b=1;b<=count;b++){
			ArrayList<String[]> rows=new ArrayList<>(boards.getOrDefault(b,new HashMap<>()).values());
			rows.sort((x,y)->Integer.parseInt(y[1])-Integer.parseInt(x[1]));
			for(int n=0;n<5;n++){
				String[] row=n<rows.size()?rows.get(n):new String[]{"","",""};
				out.append(n+1).append("{").append(row[0]).append("{").append(row[1]).append("{").append(row[2]).append("{");
			}
			out.append(b).append("{").append(rows.size()).append("{");
		}
		return out.toString();
	}
}
